/*
 * Holds one category's id, name and image as strings; only id and name have getters.
 */
package com.solbenor.lessonsinlife.Model;

/**
 * One row of the categories table.
 */
public class ModelCategory {

    String id, name, image;

    public ModelCategory(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
