package com.bravalio.school.bean;

/**
 * Marks ComboFoodInfo, FoodInfo and Header as items of one shared model type.
 */
public interface BaseModel {
    // Marker Interface
}
