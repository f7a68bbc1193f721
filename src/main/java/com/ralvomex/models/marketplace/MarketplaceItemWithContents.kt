/*
 * Bundles one listing with its ordered list of content entries.
 */
package com.ralvomex.models.marketplace

import java.io.Serializable
import java.util.ArrayList

class MarketplaceItemWithContents(var item: MarketplaceItem, var contents: ArrayList<MarketplaceContentInfo>) : Serializable
