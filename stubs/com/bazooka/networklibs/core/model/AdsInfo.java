package com.bazooka.networklibs.core.model;

import java.io.Serializable;

/** Replaces the maker's network library; no ads are shown, so none is read. */
public class AdsInfo implements Serializable {
}
