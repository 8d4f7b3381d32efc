/*
 * Gson type token capturing the FeeStatement.Data.Summary type for deserialization.
 */
package com.jallador.myprofile;

import com.google.gson.reflect.TypeToken;
import com.jallador.myprofile.models.FeeStatement;

final class FeeSummaryTypeToken extends TypeToken<FeeStatement.Data.Summary> {
}
