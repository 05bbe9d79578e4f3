/*
 * Callback that TreesAdapter calls with a tapped row's model; MainActivity implements both
 * methods.
 */
package com.ixvoro.english.grammar.course.FirstPage;

import com.ixvoro.english.grammar.course.Model.Category_Details;
import com.ixvoro.english.grammar.course.Model.Category_Model;

public interface OnItemClickListener
{
    public void onItemClick(Category_Model ModelData);
    void onSubCategory(Category_Details SubCategoryModel);
}
