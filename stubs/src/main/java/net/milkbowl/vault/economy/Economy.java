/*
 * Stand-in for Vault's Economy (served by no registry here): the balances that money is paid into.
 * The console server provides one that keeps them in memory.
 */
package net.milkbowl.vault.economy;

public interface Economy {
	/** Adds the amount to the player's balance. */
	void depositPlayer(String playerName, double amount);
}
