/*
 * Exposes the helper that builds and clears a controller's parts.
 */
package com.norlaza.multiblock;

public interface IMultiblockController {
    MultiblockStructureHelper getStructureHelper();
}
