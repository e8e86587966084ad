/*
 * Gives Gson the List<CategoryItem> type for parsing JSON category arrays.
 */
package pw.z.evnoren.adapter

import com.google.gson.reflect.TypeToken
import pw.z.evnoren.bean.response.CategoryItem

class CategoryListTypeToken: TypeToken<List<CategoryItem>>() {
}
