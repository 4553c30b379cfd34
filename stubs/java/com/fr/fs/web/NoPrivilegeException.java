package com.fr.fs.web;

// Host stand-in: the caller lacks a privilege; the servlet answers 403.
public class NoPrivilegeException extends Exception {
}
