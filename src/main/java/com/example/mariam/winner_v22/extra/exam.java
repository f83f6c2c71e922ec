/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.mariam.winner_v22.extra;

public class exam
{
}
