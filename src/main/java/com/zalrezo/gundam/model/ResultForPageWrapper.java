package com.zalrezo.gundam.model;

/**
 * A paged answer whose rows come as T (an array type in the callers).
 */
public class ResultForPageWrapper<T> extends ResultWrapper<ResultForPageWrapperInfo<T>> {
}
