/*
 * Serializable record of one search query text and the date-time it ran.
 */
package com.ralvomex.models.search;

import java.io.Serializable;

import org.joda.time.DateTime;

public class SearchHistory implements Serializable {

    public String query;

    public DateTime searchDateTime;
}
