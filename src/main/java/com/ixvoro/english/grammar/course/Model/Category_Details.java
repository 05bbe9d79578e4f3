/*
 * Holds five text fields with getters and setters and no other logic; each field is null until it
 * is set. In this code it appears only as the parameter type of onSubCategory.
 */
package com.ixvoro.english.grammar.course.Model;

public class Category_Details
{
    private String ChapterID;
    private String CategoryName;
    private String ID;
    private String FileName;
    private String FolderName;

    public String getFolderName() {
        return FolderName;
    }

    public String getFileName() {
        return FileName;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getChapterID() {
        return ChapterID;
    }

    public String getID() {
        return ID;
    }

    public void setFolderName(String folderName) {
        FolderName = folderName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setChapterID(String chapterID) {
        ChapterID = chapterID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
