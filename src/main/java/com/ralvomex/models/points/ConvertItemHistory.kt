/*
 * Pairs one conversion request record with the item it concerns; both default to empty instances.
 */
package com.ralvomex.models.points

data class ConvertItemHistory(val info: ConvertItemInfo = ConvertItemInfo(), val item: ConvertItem = ConvertItem())
