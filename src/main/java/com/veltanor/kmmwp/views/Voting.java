/*
 * Separate fragment class that reuses Agenda's page behaviour unchanged.
 */
package com.veltanor.kmmwp.views;

public class Voting extends Agenda {
}
