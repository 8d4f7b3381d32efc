package com.jallador.myprofile;

import com.google.gson.reflect.TypeToken;
import com.jallador.myprofile.models.FeeStatement;

import java.util.ArrayList;

/**
 * Same type argument as BankDraftListTypeToken, kept in its own generic superclass.
 */
final class BankDraftListTypeTokenCopy extends TypeToken<ArrayList<FeeStatement.Data.BankDraft>> {
}
