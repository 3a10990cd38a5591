/*
 * Holds a preferences file name and a key for an agreement flag.
 */
package com.alberia.common.constant

object AgreementConstant {

  const val SP_FILE_NAME = "AGREEMENT"
  const val SP_FILE_KEY = "IS_AGREE"
}
