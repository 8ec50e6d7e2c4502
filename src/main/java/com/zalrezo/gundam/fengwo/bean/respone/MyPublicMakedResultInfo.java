package com.zalrezo.gundam.fengwo.bean.respone;

/**
 * The scripts the user published.
 */
public class MyPublicMakedResultInfo {
}
