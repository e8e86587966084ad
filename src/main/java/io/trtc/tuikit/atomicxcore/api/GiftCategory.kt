/*
 * Groups a list of gifts under one category with its own name, description and extension map.
 */
package io.trtc.tuikit.atomicxcore.api

data class GiftCategory(
    val categoryId: String = "",
    val name: String = "",
    val desc: String = "",
    val extensionInfo: Map<String, String> = emptyMap(),
    val giftList: List<Gift> = emptyList()
)
