/*
 * Declares the collection table's reads by type with a row cap, by number and type, and a bulk
 * insert.
 */
package app.collection.dao;

import app.collection.model.CollectionItem;

import java.util.List;

/**
 * Queries and inserts of tblCollections, implemented by CollectionDaoImpl.
 */
public interface CollectionDao {

    List<CollectionItem> getCollectionsByType(int type, int limit);

    long[] insert(CollectionItem... items);

    List<String> getUrlsByType(int type, int limit);

    CollectionItem getCollectionByNumber(int number, int type);
}
