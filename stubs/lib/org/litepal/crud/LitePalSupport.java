// Replacement for LitePal (org.litepal), written for this project: the model base class only, since
// the app's one model never saves or loads.
package org.litepal.crud;

public class LitePalSupport {
}
