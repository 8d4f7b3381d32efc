package com.jallador.myprofile;

import com.jallador.myprofile.models.FeeStatement;

/**
 * The subclass keeps FeeStatement.Data.Summary in its generic superclass, where it can be read at
 * runtime.
 */
final class FeeSummaryTypeToken extends bet<FeeStatement.Data.Summary> {
}
