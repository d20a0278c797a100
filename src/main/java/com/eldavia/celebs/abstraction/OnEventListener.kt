/*
 * Marker interface with no members; CollectionViewModel implements it.
 */
package com.eldavia.celebs.abstraction

interface OnEventListener
