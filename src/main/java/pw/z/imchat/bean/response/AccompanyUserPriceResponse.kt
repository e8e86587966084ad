/*
 * Bundles a user's info, their accompany category and one price item, each nullable.
 */
package pw.z.imchat.bean.response

import pw.z.imchat.bean.PersonCategoryItem

data class AccompanyUserPriceResponse(
        val userInfo: PersonCategoryItem.UserInfo?,
        val accompanyCategory: PersonCategoryItem?,
        val accompanyPrice: PersonCategoryItem.PriceListItem?
)
