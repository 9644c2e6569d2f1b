package it.eldato.app.data.source.remote.dto.support
