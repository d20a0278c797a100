/*
 * Maps null, empty and whitespace-only strings to null; other strings pass through unchanged.
 */
package com.eldavia.celebs.extension

fun String?.nullIfBlank(): String? = if (this.isNullOrBlank().not()) this else null
