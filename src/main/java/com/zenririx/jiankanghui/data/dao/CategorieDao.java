/*
 * Declares category storage: batch insert, clear all, and lookup of one category by its id.
 */
package com.zenririx.jiankanghui.data.dao;

import com.zenririx.jiankanghui.model.entity.CategorieModel;

import io.reactivex.Single;

public interface CategorieDao {

    void insert(CategorieModel... objects);

    void deleteAll();

    Single<CategorieModel> findByRealId(int realId);
}
