// Stand-in for OpenMap's ProjectionStack, written from the project's callers.
package com.bbn.openmap.proj;

/**
 * The map's projection history. The program only puts one in its MapHandler; nothing here reads
 * the history, so this one keeps none.
 */
public class ProjectionStack {

    public ProjectionStack() {
    }
}
