/*
 * Marker interface for editing modes, implemented by Move and Normal.
 */
package com.ralvomex.view.book.edit

interface Mode
