package com.jallador.myprofile;

import com.jallador.myprofile.models.FeeStatement;

/**
 * Same type argument as FeeSummaryTypeToken, kept in its own generic superclass.
 */
final class FeeSummaryTypeTokenCopy extends bet<FeeStatement.Data.Summary> {
}
