package de.lannelin.htma.graphql
