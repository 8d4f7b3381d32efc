package com.jallador.myprofile;

import com.google.gson.reflect.TypeToken;
import com.jallador.myprofile.models.FeeStatement;

/**
 * Same type argument as FeeSummaryTypeToken, kept in its own generic superclass.
 */
final class FeeSummaryTypeTokenCopy extends TypeToken<FeeStatement.Data.Summary> {
}
