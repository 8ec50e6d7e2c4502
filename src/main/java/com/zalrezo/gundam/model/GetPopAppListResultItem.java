package com.zalrezo.gundam.model;

/**
 * An app offered in the download pop-up, kept in MyValues.downMap while it downloads.
 */
public class GetPopAppListResultItem {
}
