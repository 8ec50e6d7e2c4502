package com.zalrezo.gundam.model;

/**
 * A game an author published, as search lists it.
 */
public class AuthorSendGameResultInfo {
}
