package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * Stand-in for ActiveAndroid's Select, which no Maven registry serves: starts a query of all
 * columns.
 */
public class Select {

    public From from(Class<? extends Model> table) {
        return new From(table);
    }
}
