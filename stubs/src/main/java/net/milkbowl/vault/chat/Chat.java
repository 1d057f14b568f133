/*
 * Stand-in for Vault's Chat: only the type, which QuizTime declares and never uses.
 */
package net.milkbowl.vault.chat;

public interface Chat {
}
