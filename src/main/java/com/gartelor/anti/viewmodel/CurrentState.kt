package com.gartelor.anti.viewmodel

/**
 * Which way current flows through the pack, from its current state.
 */
enum class CurrentState { Charge, Discharge, NoLoad }
