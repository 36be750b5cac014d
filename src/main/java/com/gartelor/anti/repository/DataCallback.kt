package com.gartelor.anti.repository

/**
 * Receives the data a Repository call asks for.
 */
interface DataCallback<T>
