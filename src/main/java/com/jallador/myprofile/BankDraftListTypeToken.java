/*
 * Gson type token that keeps the generic type ArrayList of FeeStatement bank drafts available at
 * runtime.
 */
package com.jallador.myprofile;

import com.google.gson.reflect.TypeToken;
import com.jallador.myprofile.models.FeeStatement;

import java.util.ArrayList;

final class BankDraftListTypeToken extends TypeToken<ArrayList<FeeStatement.Data.BankDraft>> {
}
