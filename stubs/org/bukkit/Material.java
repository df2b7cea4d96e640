// Stand-in of the Bukkit server API (stubs/): only what the plug-in calls, for running and testing it here.
// Only the ids that the plug-in and its bundled config.yml use.
package org.bukkit;

public enum Material {

	CHEST(54), STAINED_GLASS_PANE(160), BOW(261), DIAMOND_SWORD(276), WATER_BUCKET(326);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) return material;
		}
		return null;
	}

}
