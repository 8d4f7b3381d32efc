package com.jallador.myprofile;

import com.jallador.myprofile.models.FeeStatement;

import java.util.ArrayList;

/**
 * The subclass keeps the full ArrayList element type in its generic superclass, where it can be
 * read at runtime.
 */
final class BankDraftListTypeToken extends bet<ArrayList<FeeStatement.Data.BankDraft>> {
}
