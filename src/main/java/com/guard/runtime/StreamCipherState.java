/*
 * A plain holder of public int and char fields, with no methods. Callers read and write the fields
 * directly, so one instance carries shared loop state among the methods it is passed to.
 */
package com.guard.runtime;

/** Obfuscator runtime: mutable state of a decoding loop, handed to the resolved helper methods. */
public final class StreamCipherState {
    public int index;
    public int position;
    public int pos;
    public int length;
    public int size;
    public int offset;
    public int count;
    public int counter;
    public int shift;
    public int rotation;
    public int seed;
    public int key;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
    public char current;
    public char currentChar;
    public char previous;
    public char last;
    public char first;
    public char second;
    public char firstChar;
    public char secondChar;
    public char value;
    public char result;
    public char resultChar;
    public char output;
}
