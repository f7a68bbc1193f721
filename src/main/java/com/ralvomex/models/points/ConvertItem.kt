/*
 * Describes an item that points can be converted into, with its price formatted through ICU for
 * display.
 */
package com.ralvomex.models.points

import com.ibm.icu.text.NumberFormat
import java.io.Serializable
import org.joda.time.DateTime

/**
 * createdAt and updatedAt default to the moment of construction. The status stays a private raw
 * Int, exposed only through getStatus.
 */
data class ConvertItem(
    val id: Long = -1,
    val title: String = "",
    val amount: String = "",
    val price: Long = 0,
    val order: Int = 0,
    private val status: Int = 0,
    val createdAt: DateTime = DateTime.now(),
    val updatedAt: DateTime = DateTime.now(),
) : Serializable {

    val priceString: String
        get() = NumberFormat.getInstance().format(price)

    fun getStatus(): ConvertItemStatus = ConvertItemStatus.get(status)
}
