/*
 * Pairs a chapter ID with a display name: TreesAdapter shows the name, and MainActivity passes
 * both on as extras.
 */
package com.ixvoro.english.grammar.course.Model;

public class Category_Model
{
    private String Name;
    private String ID;

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getName() {
        return Name;
    }

    public String getID() {
        return ID;
    }
}
