package com.example.ratedialog;

/** 
 * Empty marker interface. 
 */
interface RatingMarker {}
