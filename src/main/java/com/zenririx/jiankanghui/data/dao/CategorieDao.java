package com.zenririx.jiankanghui.data.dao;

import com.zenririx.jiankanghui.model.entity.CategorieModel;

import u2bb.u2bb.u1d35;

/**
 * Access to the `categorie` table, keyed by realId.
 */
public interface CategorieDao {

    void insert(CategorieModel... objects);

    void deleteAll();

    /**
     * The implementation throws when no row has this realId; it never yields null.
     */
    u1d35<CategorieModel> findByRealId(int realId);
}
