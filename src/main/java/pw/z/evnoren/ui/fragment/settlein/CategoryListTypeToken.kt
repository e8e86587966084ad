/*
 * Gson type token that lets cached JSON arrays deserialize into CategoryItem lists.
 */
package pw.z.evnoren.ui.fragment.settlein

import com.google.gson.reflect.TypeToken
import pw.z.evnoren.bean.response.CategoryItem

internal class CategoryListTypeToken: TypeToken<List<CategoryItem>>()
