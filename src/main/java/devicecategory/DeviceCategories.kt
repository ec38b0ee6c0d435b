package devicecategory

import category.CategoryValues

/** The OMID device check's names for category.CategoryValues (1-based). */
object DeviceCategories {
    const val TELEVISION = CategoryValues.television
}
