// Stand-in for the Fabric loader: a plain replacement written for this mod's calls.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
