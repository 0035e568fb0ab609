/*
 * Holds one tblCollections row as four public fields.
 */
package app.collection.model;

public class CollectionItem {

    public int collectionId;

    public int collectionType;

    public int collectionNumber;

    public String collectionUrl;
}
