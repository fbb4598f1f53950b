/*
 * Declares the public final class AttrIds, which has no members.
 */
package com.pelvelor.games.unitBlocks;

public final class AttrIds {
}
