package com.fr.fs.web;

// Host stand-in.
public class NoPrivilegeException extends Exception {
}
