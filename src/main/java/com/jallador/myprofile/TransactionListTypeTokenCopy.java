package com.jallador.myprofile;

import com.google.gson.reflect.TypeToken;
import com.jallador.myprofile.models.FeeStatement;

import java.util.ArrayList;

/**
 * Same type argument as TransactionListTypeToken, kept in its own generic superclass.
 */
final class TransactionListTypeTokenCopy extends TypeToken<ArrayList<FeeStatement.Data.Transaction>> {
}
