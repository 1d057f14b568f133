/*
 * Stand-in for Vault's Permission: only the type, which QuizTime declares and never uses.
 */
package net.milkbowl.vault.permission;

public interface Permission {
}
